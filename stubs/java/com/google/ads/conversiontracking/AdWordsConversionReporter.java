// Stand-in for Google's AdWords conversion SDK (an ad service not rebuilt here): records its calls.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdWordsConversionReporter {
    public static final List<String> calls = new ArrayList<String>();

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
                                              boolean isRepeatable) {
        calls.add("reportWithConversionId " + conversionId + " " + label + " " + value + " " + isRepeatable);
    }
}
