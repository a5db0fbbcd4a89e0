/*
 * Lets the user pick a replacement for the player in the "selection" extra. onCreate takes the
 * "allplayers" list and removes the players already in the "team" extra, so only unused players
 * remain. It lays those out two per row, mapping each image to its player in imageToPlayer and
 * marking each as unselected in playerFlags. A single click listener is shared by all images. The
 * swap button starts disabled and goes to a confirm-prompt listener, and onStop dismisses any
 * dialog still showing.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.Player;
import com.belratia.score.model.TeamList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SelectSwapPlayerActivity extends Activity{
    Bundle intentExtras;
    HashMap playerFlags = new HashMap();
    List allPlayers;
    Player player;
    MatchPlayer replacedPlayer;
    AlertDialog dialog;
    HashMap imageToPlayer = new HashMap();
    long matchId;
    Button swapButton, cancelButton;


    /**
     * Holds two drawable ids, the small picture at index 0 and the ticked picture at index 1.
     */
    private Integer[] pictureIds = {DrawableRes.darkpicture_small, DrawableRes.darkpictureticked};

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.availableplayerlist);

        this.intentExtras = getIntent().getExtras();
        allPlayers = (List) this.intentExtras.getSerializable("allplayers");
        matchId = this.intentExtras.getLong("matchid");

        this.replacedPlayer = (MatchPlayer) this.intentExtras.getSerializable("selection");        
        TextView title = (TextView) this.findViewById(ViewIds.titleText);

        title.setText("Replace " + this.replacedPlayer.getName() + " with");
        title.setVisibility(View.VISIBLE);

        TeamList usedPlayers = ((TeamList) this.intentExtras.getSerializable("team"));
        // removeAll matches with equals and changes the list taken from the extras, leaving only
        // players not already in the team.
        allPlayers.removeAll(usedPlayers.getPlayers());


        swapButton = (Button) findViewById(ViewIds.saveButton);

        swapButton.setText("  Swap   ");

        cancelButton = (Button) findViewById(ViewIds.cancelButton);
        cancelButton.setOnClickListener(new SelectSwapCancelListener(this));
        // Starts disabled; nothing in onCreate enables it.
        swapButton.setEnabled(false);

        swapButton.setOnClickListener(new SelectSwapConfirmPromptListener(this, this));


        SelectSwapPlayerClickListener playerClickListener = new SelectSwapPlayerClickListener(this);     


        // The whole table build sits in one try, so an exception part way through leaves the rows
        // added so far and prints the trace.
        try{    
            TableLayout table = (TableLayout) this.findViewById(ViewIds.TableLayout01);                
            // The template row is taken out of the table but kept, because its layout params are
            // copied onto each new row below.
            TableRow row = (TableRow) table.findViewById(ViewIds.TableRow01);
            table.removeView(row);

            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            TableRow newrow;
            TextView name1, name2;
            ImageView image1, image2;
            this.imageToPlayer.clear();
            Iterator iter = this.allPlayers.iterator();
            Player player1, player2;
            // Two players go in each row. Three players give (1,2) and (3, hidden), and an odd
            // last player's partner cell is hidden.
            while(iter.hasNext()){
                player1 = (Player)iter.next();
                newrow = (TableRow) inflater.inflate(LayoutRes.playertablerow, null, false);


                name1 = (TextView) newrow.findViewById(ViewIds.nametext1);
                name1.setText(player1.getName());
                image1 = (ImageView) newrow.findViewById(ViewIds.ImageView1);
                image1.setOnClickListener(playerClickListener);
                this.playerFlags.put(player1, false);
                this.imageToPlayer.put(image1, player1);
                image1.setImageResource(DrawableRes.darkpicture);

                if(iter.hasNext()){
                    player2 = (Player)iter.next();
                    name2 = (TextView) newrow.findViewById(ViewIds.nametext2);
                    name2.setText(player2.getName());
                    image2 = (ImageView) newrow.findViewById(ViewIds.ImageView2);
                    image2.setOnClickListener(playerClickListener);
                    this.playerFlags.put(player2, false);
                    this.imageToPlayer.put(image2, player2);
                    image2.setImageResource(DrawableRes.darkpicture);

                } else {
                    name2 = (TextView) newrow.findViewById(ViewIds.nametext2);
                    image2 = (ImageView) newrow.findViewById(ViewIds.ImageView2);
                    // INVISIBLE rather than GONE keeps the empty cell's space, so the lone player
                    // stays in the left column at the same width.
                    name2.setVisibility(View.INVISIBLE);
                    image2.setVisibility(View.INVISIBLE);
                }

                newrow.setLayoutParams(row.getLayoutParams());
                table.addView(newrow);
            }


        }catch (Exception e) {
            e.printStackTrace();
        }


    }




    @Override
    protected void onStop() {
        super.onStop();
        // The dialog field may still be null; when it is set and showing, it is dismissed so it
        // doesn't outlive the screen that is being stopped.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


}
