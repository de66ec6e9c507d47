// Stand-in for the licence menu screen of the maker's open-source licences library
// (com.google.android.libraries.social.licenses), which may not be fetched: a plain screen that
// lists the outside packages named in the app's raw resource "third_party_licenses" (a line
// "package<TAB>licence" each, then each licence's text after a line "=== <licence>"); selecting
// one shows its licence's text.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicenseMenuActivity extends Activity {
    private final List<String> packages = new ArrayList<>();
    private final List<String> packageLicences = new ArrayList<>();
    private final Map<String, StringBuilder> licenceTexts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLicences();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, packages));
        list.setOnItemClickListener((parent, view, position, id) -> {
            StringBuilder text = licenceTexts.get(packageLicences.get(position));
            new AlertDialog.Builder(this)
                    .setTitle(packages.get(position))
                    .setMessage(text == null ? packageLicences.get(position) : text.toString())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
        setContentView(list);
    }

    private void readLicences() {
        int id = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            StringBuilder text = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("=== ")) {
                    text = new StringBuilder();
                    licenceTexts.put(line.substring(4), text);
                } else if (text != null) {
                    text.append(line).append('\n');
                } else if (!line.startsWith("#") && line.indexOf('\t') > 0) {
                    packages.add(line.substring(0, line.indexOf('\t')));
                    packageLicences.add(line.substring(line.indexOf('\t') + 1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the licence list", e);
        }
    }
}
