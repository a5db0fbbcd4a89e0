/*
 * Edits the scoring rules of one match. onCreate reads the "matchid" extra and loads that match's
 * MatchSettings from the store. It sets six checkboxes from the settings: runs for wide, no-ball,
 * bye and leg-bye, and a reball for wide and no-ball. Save and cancel are handed to listeners that
 * receive this activity, so they can read the checkboxes and matchId.
 */
package com.belratia.score;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.belratia.score.model.MatchSettings;

public class ScoringRulesActivity extends Activity {
    Bundle intentExtras;
    Button saveButton;
    CheckBox runsForWideCheck;
    CheckBox runForNoBallCheck;
    CheckBox ballForWideCheck;
    CheckBox ballForNoBallCheck;
    CheckBox runsForByesCheck;
    CheckBox runsForLegByesCheck;
    /**
     * Stays -1 only until onCreate reads the extra. getLong yields 0 when the extra is missing.
     */
    long matchId = -1;
    boolean optionsChanged = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        intentExtras = getIntent().getExtras();

        matchId = intentExtras.getLong("matchid");

        setContentView(LayoutRes.scoringoptions);
        // The returned settings must be non-null, because each getter below is called on it
        // without a check.
        MatchSettings settings = DataManager.getStore().getPreferences(matchId);

        runsForWideCheck = (CheckBox)findViewById(ViewIds.runsforwideCheck);            
        runsForWideCheck.setChecked(settings.getRunForWide());


        runForNoBallCheck = (CheckBox)findViewById(ViewIds.runfornoballCheck);      
        runForNoBallCheck.setChecked(settings.getRunForNoBall());


        ballForWideCheck = (CheckBox)findViewById(ViewIds.reballforwideCheck);      
        ballForWideCheck.setChecked(settings.getReballForWide());

        ballForNoBallCheck = (CheckBox)findViewById(ViewIds.reballfornoballCheck);        
        ballForNoBallCheck.setChecked(settings.getReballForNoBall());


        runsForByesCheck = (CheckBox)findViewById(ViewIds.runsforbyesCheck);            
        runsForByesCheck.setChecked(settings.getRunForBye());


        runsForLegByesCheck = (CheckBox)findViewById(ViewIds.runsforlegbyesCheck);              
        runsForLegByesCheck.setChecked(settings.getRunForLegBye());

        saveButton = (Button) findViewById(ViewIds.saveButton);

        Button cancelButton = (Button) findViewById(ViewIds.cancelButton);

        cancelButton.setOnClickListener(new ScoringRulesCancelListener(this));
        saveButton.setOnClickListener(new ScoringRulesSaveListener(this));



    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop ends this screen whenever it leaves view. Returning to the app does
        // not bring it back, and unsaved checkbox changes are dropped.
        finish();
    }
}
