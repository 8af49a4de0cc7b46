/*
 * Shows the Sani peyarchi palan text for one rasi, named by the "rasiname" intent extra. onCreate
 * maps that name to a Tamil title and, when a network is present, starts CheckListData.
 * CheckListData shows a progress dialog, runs callWebService on a background thread and then
 * renders the result on the UI thread. callWebService calls sendRequest and leaves its outcome in
 * the shared fields rasipalan and webserviceException, which onPostExecute reads afterwards. On
 * API 15 and below, text passes through TamilFontUtil and is drawn in the bundled Bamini font;
 * newer versions show the Unicode text directly.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaniPeyarchiPalanDisplay extends Activity {

    String rasiname = "";
    String rasipalan = "";
    String rasipalanname = "";
    int rasipalanid = 0;
    String rasinameintamil = "";
    String rasinametotamil = "";
    /**
     * Holds the raw body returned by sendRequest, or the marker "EXCEPTIONNNN" when the request
     * failed.
     */
    String serverResponse = "";
    TextView welcometext,txtRasiPalan;
    String articleCategory;
    AdView av;
    /**
     * Set to "yes" on failure and "no" for a NOPALAN reply. A successful reply leaves it
     * unchanged, so on a first load it stays empty and onPostExecute shows the text.
     */
    private String webserviceException = "";

    ProgressDialog dialog;

    AlertDialogManager alert = new AlertDialogManager();

    private final String USER_AGENT = "Mozilla/5.0";

    int currentapiVersion = 0;

    /**
     * A value of 1 means Unicode Tamil is shown as is; 2 means the Bamini font and converted text
     * are used.
     */
    int currentapiindicator = 1;

    String somestr = "";

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.palandisplay);

        av = (AdView)findViewById(R.id.adView);
        av.loadAd(new AdRequest.Builder().build());

        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // API 15 and below render Tamil through the bundled Bamini font with converted text
        if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            currentapiindicator = 1;
        } else {
            currentapiindicator = 2;
        }

        // The extra must be present, because a missing one leaves rasiname null and the trim calls
        // below throw. The same value also becomes the file name requested in sendRequest.
        rasiname = getIntent().getStringExtra("rasiname");

        // Matching trims and ignores case, so " Mesham" maps the same way as "mesham". A name
        // outside the twelve leaves rasinameintamil empty, and the title shows blank.
        if (rasiname.trim().equalsIgnoreCase("mesham")) {
            rasinameintamil = "மேஷம்";
        } else if (rasiname.trim().equalsIgnoreCase("rishabam")) {
            rasinameintamil = "ரிஷபம்";
        } else if (rasiname.trim().equalsIgnoreCase("mithunam")) {
            rasinameintamil = "மிதுனம்";
        } else if (rasiname.trim().equalsIgnoreCase("kadagam")) {
            rasinameintamil = "கடகம்";
        } else if (rasiname.trim().equalsIgnoreCase("simmam")) {
            rasinameintamil = "சிம்மம்";
        } else if (rasiname.trim().equalsIgnoreCase("kanni")) {
            rasinameintamil = "கன்னி";
        } else if (rasiname.trim().equalsIgnoreCase("thulam")) {
            rasinameintamil = "துலாம்";
        } else if (rasiname.trim().equalsIgnoreCase("viruchigam")) {
            rasinameintamil = "விருச்சிகம்";
        } else if (rasiname.trim().equalsIgnoreCase("dhanusu")) {
            rasinameintamil = "தனுசு";
        } else if (rasiname.trim().equalsIgnoreCase("magaram")) {
            rasinameintamil = "மகரம்";
        } else if (rasiname.trim().equalsIgnoreCase("kumbam")) {
            rasinameintamil = "கும்பம்";
        } else if (rasiname.trim().equalsIgnoreCase("meenam")) {
            rasinameintamil = "மீனம்";
        }

        TamilFontUtil tfUtil = new TamilFontUtil();

        Typeface custom_font = Typeface.createFromAsset(getAssets(),
                "fonts/Bamini.ttf");

        welcometext = (TextView) findViewById(R.id.txtTitleApp);

        txtRasiPalan = (TextView) findViewById(R.id.txtRasiPalan);

        if(currentapiindicator > 1){
            welcometext.setTypeface(custom_font);
            txtRasiPalan.setTypeface(custom_font);
        }

        // The name is converted on every API level, but the result is used only on the older-API
        // branch below.
        rasinametotamil = tfUtil.convertTamilString(rasinameintamil);

        if(currentapiindicator > 1){
            welcometext.setText(Html.fromHtml("<font color='white'><b>"+rasinametotamil+"</b></font>"));
        }
        else{
            welcometext.setText(Html.fromHtml("<font color='white'><b>"+rasinameintamil+"</b></font>"));
        }

        ConnectionDetector cd = new ConnectionDetector(this);

        Boolean isInternetPresent = cd.isConnectingToInternet();

        // Without a connection only a toast appears, and the palan view keeps whatever the layout
        // gives it.
        if (isInternetPresent) {
            new CheckListData().execute();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Internet Connection Required!", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public class CheckListData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(
                    SaniPeyarchiPalanDisplay.this, "",
                    "Retrieving Palan..., please wait...", true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // This runs off the UI thread, so it only fills fields; every view update waits for
            // onPostExecute.
            callWebService();
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            // NOTE: You can call UI Element here.

            if (dialog.isShowing())
                dialog.cancel();

            // This is checked before the text so that a failed request shows the server message,
            // even though rasipalan was also cleared.
            if (webserviceException.trim().equalsIgnoreCase("yes")) {
                Toast.makeText(getApplicationContext(),
                        "Unknown Server Problem, Please try after sometime", Toast.LENGTH_LONG)
                        .show();
            } else {
                // Reaching this check with empty text means the server replied NOPALAN.
                if (rasipalan.trim().length() > 0) {

                    if (currentapiindicator > 1) {
                        TamilFontUtil tfUtil = new TamilFontUtil();
                        String tamilconvertedstring = tfUtil

                                .convertTamilString(rasipalan);
                        txtRasiPalan.setText(Html
                                .fromHtml("<font color='black'>"
                                        + tamilconvertedstring
                                        + "</font>"));

                    } else {
                        txtRasiPalan
                                .setText(Html
                                        .fromHtml("<font color='black'>"
                                                + rasipalan + "</font>"));
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Rasi Palan Not available right now",
                            Toast.LENGTH_LONG).show();
                }
            }

        }

    }

    public void callWebService() {

        serverResponse = "";

        serverResponse = sendRequest();

        // An empty or blank body counts as a failure, so a 200 reply with no content sets
        // webserviceException to "yes".
        if (serverResponse != null && serverResponse.trim().length() > 0) {

            // Both markers are compared after trimming and ignoring case, so surrounding
            // whitespace in the reply does not hide them.
            if (serverResponse.trim().equalsIgnoreCase("EXCEPTIONNNN")) {
                rasipalanid = 0;
                rasipalan = "";
                webserviceException = "yes";
            } else {

                if (serverResponse.trim().equalsIgnoreCase("NOPALAN")) {
                    rasipalanid = 0;

                    rasipalan = "";
                    webserviceException = "no";
                } else {
                    // The body is stored untrimmed; onPostExecute trims only for its emptiness
                    // check.
                    rasipalan = serverResponse;
                }
            }
        } else {
            rasipalanid = 0;
            rasipalan = "";
            webserviceException = "yes";
        }
    }

    public String sendRequest() {

        HttpURLConnection connection = null;
        try {
            // Only the rasi name varies here, so for example "mesham" requests mesham.html under
            // the sani17_20 path.
            String url = "http://palan-content.example/sani17_20/"+rasiname+".html";

            URL openurl = new URL(url);
            connection = (HttpURLConnection) openurl.openConnection();
            // Both timeouts are 20000 ms, so a stalled server fails after 20 seconds and the
            // request lands in the catch block.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", USER_AGENT);

            int responseCode = connection.getResponseCode();

            // Any status other than 200 falls through to the final return and is reported as
            // "EXCEPTIONNNN".
            if (responseCode == HttpURLConnection.HTTP_OK) {

                BufferedReader in = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                // readLine strips line terminators and nothing puts them back, so a body with
                // lines "a" and "b" comes back as "ab". Only markup such as br tags keeps line
                // breaks once Html.fromHtml renders the text.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                return response.toString();


            }
        } catch (Exception e) {

            return "EXCEPTIONNNN";
        } finally {
            // This runs on every return path, including the early return of the body.
            if (connection != null) connection.disconnect();
        }

        return "EXCEPTIONNNN";

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog belongs to this activity's window, so it is cancelled here if the task is
        // still running when the activity is destroyed.
        if (null != dialog && dialog.isShowing()) {
            dialog.cancel();
        }
    }

}
