/*
 * Sets up a new match: the user picks two teams, a ground, a date and a time, then moves on to
 * match info entry. onCreate loads the DataManager store and binds the team spinners to the static
 * team1List and team2List. The ground spinner is bound straight to DataManager.grounds. onResume
 * refills both team lists from DataManager.teams and refreshes the adapters. startMatchInfo packs
 * the chosen teams, their ids, the ground id and the parsed date and time into extras and starts
 * MatchInfoEntryActivity for a result. The options and context menus both open the team or ground
 * management screens.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.belratia.score.model.Ground;
import com.belratia.score.model.TeamList;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class StartMatch extends Activity {

    /**
     * These lists are static, yet onCreate replaces both with new lists. The adapters hold those
     * instances, so onResume's clear and addAll change what the spinners show.
     */
    public static ArrayList team1List;
    public static ArrayList team2List;

    Intent matchInfoIntent, manageTeamsIntent, manageGroundsIntent;

    Spinner team1Spinner;
    Spinner team2Spinner;

    Spinner groundSpinner;
    TextView timeText, dateText;

    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd,yyyy");
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

    /**
     * The pattern is the date pattern followed directly by the time pattern with no separator.
     * Concatenating dateText and timeText, as startMatchInfo does, therefore parses as one value.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM dd,yyyyhh:mm a");

    private void openManageTeams(){
        if(manageTeamsIntent == null){
            manageTeamsIntent = new Intent(this, ManageTeamsActivity.class);
        }

        // Started for a result with request code 1; the ground screen and match info entry both
        // use 3.
        startActivityForResult(manageTeamsIntent, 1);
    }

    // open ManageGrounds Activity
    private void openManageGrounds(){
        if(manageGroundsIntent == null){
            manageGroundsIntent = new Intent(this, ManageGroundsActivity.class);
        }

        startActivityForResult(manageGroundsIntent, 3);
    }


    final void startMatchInfo(){

        if(matchInfoIntent == null){
            matchInfoIntent = new Intent(StartMatch.this, MatchInfoEntryActivity.class);
        }

        Bundle bundle = new Bundle();
        // Each spinner must have a selection. On an empty spinner getSelectedItem returns null,
        // and the getId calls below throw NullPointerException.
        bundle.putSerializable("Team1", (Serializable) team1Spinner.getSelectedItem());
        bundle.putSerializable("Team2", (Serializable) team2Spinner.getSelectedItem());
        bundle.putLong("team1id", ((TeamList) team1Spinner.getSelectedItem()).getId());
        bundle.putLong("team2id", ((TeamList) team2Spinner.getSelectedItem()).getId());
        bundle.putLong("groundid", ((Ground) groundSpinner.getSelectedItem()).getId());

        String datetxt = dateText.getText().toString();
        String timetxt = timeText.getText().toString();
        try {
            // Both texts must still be in the formats set in onCreate. On a ParseException no
            // "date" extra is put, and the activity still starts.
            long datelng = this.dateTimeFormat.parse(datetxt + timetxt).getTime();
            bundle.putLong("date", datelng);
        } catch (ParseException e) {            
            e.printStackTrace();
        }


        matchInfoIntent.putExtras(bundle);

        startActivityForResult(matchInfoIntent, 3);
    }

    @Override
    public boolean onContextItemSelected(MenuItem aItem) {      
        boolean flag = false;
        // Handled the same way as the options menu: the two manage items return true, and anything
        // else goes to the superclass.
        if (aItem.getItemId() == ViewIds.manageteam){       
            openManageTeams();
            flag=true;
        } else if (aItem.getItemId() == ViewIds.managegrounds){                
            openManageGrounds();
            flag = true;
        } else {
            return super.onContextItemSelected(aItem);
        }
        return flag;       
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any adapter is built, because the ground adapter uses DataManager.grounds
        // directly.
        DataManager.loadStore(getApplicationContext());
        team1List = new ArrayList();        
        team2List = new ArrayList();        

        setContentView(LayoutRes.main);

        // team1 spinner
        team1Spinner = (Spinner)findViewById(ViewIds.team1Spinner);

        // Put the available teams in a list
        ArrayAdapter<TeamList> team1Adapter = new ArrayAdapter<TeamList>(this, android.R.layout.simple_spinner_item, team1List);              
        team1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        team1Spinner.setAdapter(team1Adapter);

        // team2 spinner
        team2Spinner = (Spinner)findViewById(ViewIds.team2Spinner);             

        ArrayAdapter<TeamList> team2Adapter = new ArrayAdapter<TeamList>(this, android.R.layout.simple_spinner_item, team2List);              
        team2Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        team2Spinner.setAdapter(team2Adapter);

        // ground spinner
        groundSpinner = (Spinner)findViewById(ViewIds.groundSpinner);

        // The ground adapter is backed directly by DataManager.grounds, so changes to that list
        // show after notifyDataSetChanged.
        ArrayAdapter<Ground> groundAdapter = new ArrayAdapter<Ground>(this, android.R.layout.simple_spinner_item, DataManager.grounds);               
        groundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        groundSpinner.setAdapter(groundAdapter);

        team1Spinner.setOnItemSelectedListener(new Team1SpinnerListener(this));

        team2Spinner.setOnItemSelectedListener(new Team2SpinnerListener(this));

        Button dateButton = (Button) findViewById(ViewIds.dateButton);
        dateText = (TextView) findViewById(ViewIds.dateText);
        // The same Calendar is passed to both the date and the time listener. It also provides the
        // initial text for both fields.
        Calendar c = Calendar.getInstance();
        dateText.setText(this.dateFormat.format(c.getTime()));

        dateButton.setOnClickListener(new DateButtonClickListener(this, c));

        Button timeButton = (Button) findViewById(ViewIds.timeButton);
        timeText = (TextView) findViewById(ViewIds.timeText);
        timeText.setText(this.timeFormat.format(c.getTime()));

        timeButton.setOnClickListener(new TimeButtonClickListener(this, c));


        Button nextButton = (Button) findViewById(ViewIds.nextButton);
        nextButton.setOnClickListener(new StartButtonClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuRes.options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem aItem) {      
        boolean flag = false;
        if (aItem.getItemId() == ViewIds.manageteam){       
            openManageTeams();
            flag=true;
        } else if (aItem.getItemId() == ViewIds.managegrounds){
            openManageGrounds();
            flag = true;
        } else {
            return super.onOptionsItemSelected(aItem);
        }
        return flag;       
    }

    @Override
    protected void onResume() {

        super.onResume();

        ((ArrayAdapter<TeamList>)this.team1Spinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter<TeamList>)this.team2Spinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter<Ground>)this.groundSpinner.getAdapter()).notifyDataSetChanged();

        // Both team lists are refilled from DataManager.teams on every resume, so teams added in
        // the manage screens appear on return.
        team1List.clear();              
        team2List.clear();              

        this.team1List.addAll(DataManager.teams);             
        this.team2List.addAll(DataManager.teams);

        // Defaults the second spinner to the second team, so with two or more teams the spinners
        // start on different teams. With one team, both show it.
        if (this.team2List.size() > 1) {                
            this.team2Spinner.setSelection(1);
        }

        ((ArrayAdapter<TeamList>)this.team1Spinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter<TeamList>)this.team2Spinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter<Ground>)this.groundSpinner.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        // Finishing here ends this screen once match info entry has covered it; the manage
        // screens return to it.
        super.onStop();
        // matchInfoIntent stays null until startMatchInfo first runs. Once set it is never
        // cleared, so every later stop finishes this screen.
        if (matchInfoIntent != null) finish();
    }


}
