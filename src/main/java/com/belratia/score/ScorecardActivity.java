/*
 * Shows a match scorecard in a WebView and shares it as an attached file. onCreate looks up the
 * match by the "matchid" extra. It fills in the team names from the "Team1"/"Team2" extras, or
 * from the store by the match's team ids, and then loads the HTML that renderScorecard returns
 * when given false. Both share paths call renderScorecard with true, treat its result as a file
 * path and attach that file to an ACTION_SEND intent. One path feeds the action bar's
 * ShareActionProvider when the menu is built; the other opens a chooser when the share item is
 * picked. The remaining lifecycle overrides only log.
 */
package com.belratia.score;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ShareActionProvider;

import com.belratia.score.model.MatchInfo;
import com.belratia.score.model.TeamList;

import java.io.File;

public class ScorecardActivity extends BaseActivity {

    Bundle intentExtras;
    MatchInfo match;

    private ShareActionProvider shareProvider;        
    /**
     * Needs match to be set by onCreate, because it reads the team names and renders the file from
     * it. With teams "A" and "B" the subject becomes "Scoresheet:A_Vs_B".
     */
    public Intent createShareIntent(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        String filePath = renderScorecard(this.match, true);
        File sheetFile = new File(filePath);

        Uri uri = Uri.fromFile(sheetFile);      

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);     
        // The message/rfc822 type steers the receiving apps toward those that handle email-style
        // messages.
        shareIntent.setType("message/rfc822");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Scoresheet:"
                + match.getTeamOne() + "_Vs_" + match.getTeamTwo() );
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, here is the score sheet of the match "
                + match.getTeamOne() + " Vs " + 
                 match.getTeamTwo() + ".\n\n - sent by CricScorer Android App");

        // The activity that handles the share is not kept in the back stack once the user leaves
        // it.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return shareIntent;
    }

    private long matchId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intentExtras = getIntent().getExtras();

        // A recreated instance finishes at once instead of rebuilding the page. The scorecard
        // therefore shows only on a fresh launch, and nothing is saved for restoring.
        if(savedInstanceState != null){
            finish();
            return;
        } else {

            Log.d("ScorecardActivity", "savedInstanceState is null");

            // getLong returns 0 when "matchid" is absent.
            matchId = intentExtras.getLong("matchid");

            setContentView(LayoutRes.webview);

            final WebView webView = findViewById(ViewIds.webView1);
            WebSettings webSettings = webView.getSettings();
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true); // enable javascript
            webSettings.setSupportZoom(false);

            Bundle extras = getIntent().getExtras();

            // Teams passed in the extras win. When either is absent it is looked up by the id
            // stored on the match, and its name is copied onto the match before rendering so the
            // page and the share text show it.
            match = DataManager.getStore().getMatch(matchId);
            TeamList teamOne = (TeamList) extras.getSerializable("Team1");
            TeamList teamTwo = (TeamList) extras.getSerializable("Team2");

            if(teamOne == null){                
                teamOne = DataManager.getStore().getTeam(match.getTeam1Id());
            }
            if(teamTwo == null){                
                teamTwo = DataManager.getStore().getTeam(match.getTeam2Id());
            }
            match.setTeamOne(teamOne.getName());
            match.setTeamTwo(teamTwo.getName());

            String html = renderScorecard(this.match, false);

            // With a null encoding the HTML string is passed to the WebView without an explicit
            // charset.
            webView.loadData(html, "text/html", null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuRes.scoremenu, menu);

        MenuItem item = menu.findItem(ViewIds.shareButton);
        // The menu item must declare a ShareActionProvider, or this cast fails.
        shareProvider = (ShareActionProvider) item.getActionProvider();
        // The file is rendered once, when the menu is built. The provider keeps this intent and
        // the file URI inside it.
        shareProvider.setShareIntent(this.createShareIntent());
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("ScorecardActivity", "In onDestroy");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds the same intent that createShareIntent builds, but launches it through a chooser.
        // Only this item returns true here; all other items go to the superclass.
        if(item.getItemId() == ViewIds.shareButton){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            String filePath = renderScorecard(this.match, true);
            File sheetFile = new File(filePath);

            Uri uri = Uri.fromFile(sheetFile);

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);     
            shareIntent.setType("message/rfc822");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Scoresheet:"
                    + this.match.getTeamOne() + "_Vs_" + 
                    this.match.getTeamTwo() );
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, here is the score sheet of the match "
                    + this.match.getTeamOne() + " Vs " + 
                    this.match.getTeamTwo() + ".\n\n - sent by CricScorer Android App");

            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            startActivity(Intent.createChooser(shareIntent, "Send scroresheet to"));

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("ScorecardActivity", "In onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("ScorecardActivity", "In ReStart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.d("ScorecardActivity", "In onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("ScorecardActivity", "In OnResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("ScorecardActivity", "In onSaveInstanceState");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("ScorecardActivity", "In onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("ScorecardActivity", "In onStop");
    }
}
