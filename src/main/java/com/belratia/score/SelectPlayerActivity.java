/*
 * Lets the user pick a player from a team laid out as a two-column grid. onCreate reads the
 * extras: an exclusion list of player ids, a count that picks bowler or batsman wording, the team
 * name, and the TeamList stored under that name. It creates the click and touch listeners before
 * populateTable so they can be attached to every player image. populateTable fills selectedFlags
 * and imageToPlayer, which map a tapped image back to its player and record which one is selected.
 * The done button starts disabled; its listener receives the count.
 */
package com.belratia.score;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belratia.score.model.MatchPlayer;
import com.belratia.score.model.TeamList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SelectPlayerActivity extends Activity {
    /**
     * Players of the chosen team, in the order in which they are laid out in the grid.
     */
    private List players;

    Bundle intentExtras;

    LayoutInflater inflater;

    View.OnClickListener playerClickListener;
    View.OnTouchListener playerTouchListener;
    MatchPlayer selectedPlayer;
    /**
     * Maps each player to a selected flag. populateTable resets every shown player to false.
     */
    HashMap selectedFlags = new HashMap();
    /**
     * Lets the listeners turn the ImageView that was tapped into its MatchPlayer.
     */
    HashMap imageToPlayer = new HashMap();

    /**
     * Holds player ids whose cells are drawn disabled. contains compares with equals, so the
     * entries must match what getPlayerId returns, boxed the same way.
     */
    ArrayList excludedPlayers;

    private void populateTable(){
        Iterator<MatchPlayer> iter = players.iterator();
        TableLayout table = (TableLayout) SelectPlayerActivity.this
                .findViewById(ViewIds.TableLayout01);
        // Clearing the old rows and mappings first lets a rebuild avoid keeping stale cells or
        // images that point at players.
        table.removeAllViews();


        this.imageToPlayer.clear();

        int i=0;
        MatchPlayer player1, player2;
        TableRow row;
        View cell1, cell2;
        TextView name1, name2;
        ImageView image1, image2;

        
        // A missing "excludeList" extra leaves this null. It is replaced by an empty list so the
        // contains checks below work and no player is disabled.
        if(this.excludedPlayers == null){
        	this.excludedPlayers = new ArrayList();
        }

        // Each pass takes up to two players per row. Five players give rows (1,2), (3,4) and (5),
        // and a last odd row holds only the first cell.
        while(iter.hasNext()){
            player1 = iter.next();

            row = (TableRow) this.inflater.inflate(LayoutRes.playerselectionbase1, null, false);
            // An excluded player gets the disabled layout variant, and below its cell is also set
            // not enabled.
            if(excludedPlayers.contains(player1.getPlayerId())){
                cell1 = this.inflater.inflate(LayoutRes.playerselection1_disabled, null, false);                
            } else {
                cell1 = this.inflater.inflate(LayoutRes.playerselection1, null, false);
            }
            name1 = (TextView) cell1.findViewById(ViewIds.nametext1);
            name1.setText(player1.getName());
            image1 = (ImageView) cell1.findViewById(ViewIds.ImageView1);
            image1.setOnClickListener(this.playerClickListener);                
            image1.setOnTouchListener(this.playerTouchListener);
            this.selectedFlags.put(player1, false);
            this.imageToPlayer.put(image1, player1);
            // Name views get sequential ids 0, 1, 2 and so on across the grid, in player order,
            // replacing the id from the layout.
            name1.setId(i++);

            if(excludedPlayers.contains(player1.getPlayerId())){
                cell1.setEnabled(false);
            }

            row.addView(cell1);        
            if(iter.hasNext()){         
                player2 = iter.next();

                if(excludedPlayers.contains(player2.getPlayerId())){
                    cell2 = this.inflater.inflate(LayoutRes.playerselection2_disabled, null, false);
                } else {
                    cell2 = this.inflater.inflate(LayoutRes.playerselection2, null, false);
                }

                name2 = (TextView) cell2.findViewById(ViewIds.nametext2);
                name2.setText(player2.getName());
                image2 = (ImageView) cell2.findViewById(ViewIds.ImageView2);
                image2.setOnClickListener(this.playerClickListener);                
                image2.setOnTouchListener(this.playerTouchListener);
                this.selectedFlags.put(player2, false);
                this.imageToPlayer.put(image2, player2);
                name2.setId(i++);

                if(excludedPlayers.contains(player2.getPlayerId())){
                    cell2.setEnabled(false);
                }
                row.addView(cell2);
            }

            table.addView(row);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        this.intentExtras = getIntent().getExtras();
        
        this.excludedPlayers = (ArrayList) intentExtras.getSerializable("excludeList");
        int currentCount = intentExtras.getInt("count");

        String teamName = this.intentExtras.getString("team");
        // The team is stored under a key equal to its own name, and the "team" extra supplies that
        // key.
        this.players = ((TeamList)this.intentExtras.getSerializable(teamName)).getPlayers();

        setContentView(LayoutRes.playerselectionbase);

        this.inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

        TextView statusText = (TextView) this.findViewById(ViewIds.statusText);
        // A count of 14 shows "Select Bowler". Any other count is appended directly, so 2 shows
        // "Select Batsman2".
        if(currentCount == 14){
            statusText.setText("Select Bowler");
        } else {
            statusText.setText("Select Batsman" + currentCount);
        }

        Button doneButton, cancelButton;

        doneButton = (Button) this.findViewById(ViewIds.continueButton);    
        cancelButton = (Button) this.findViewById(ViewIds.cancelButton);                

        // These must exist before populateTable runs, because it attaches these fields to each
        // image. Created later, they would leave the images with null listeners.
        playerClickListener = new SelectPlayerClickListener(this, doneButton);
        playerTouchListener = new SelectPlayerTouchListener(this);

        populateTable();

        // Disabled after the table is built. The click listener holds the button, so enabling it
        // is left to the listener.
        doneButton.setEnabled(false);

        doneButton.setOnClickListener(new SelectPlayerDoneListener(this, currentCount));


    }

    /**
     * These lifecycle overrides only log the callback name.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("SelectPlayerActivity", "In onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("SelectPlayerActivity", "In onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("SelectPlayerActivity", "In ReStart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("SelectPlayerActivity", "In onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("SelectPlayerActivity", "In OnResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("SelectPlayerActivity", "In onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("SelectPlayerActivity", "In onStop");
    }
}
