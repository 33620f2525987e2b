/*
 * Holds shared constants: preference keys, the external-storage app folder, font asset paths and
 * data keys. It also has small helpers for trimming input, checking email format and connectivity,
 * and pulling a video id out of a YouTube URL.
 */
package com.app.samatolfoundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String KEY_USER_JSON = "user_json";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_IS_LOGGED_IN = "is_logged_in";

    public static final String APP_DIR_NAME = "SAMATOL";
    /**
     * Computed once at class load from the external storage root. FilePicker creates this folder
     * before it writes images.
     */
    public static final String APP_DIR_PATH = Environment.getExternalStorageDirectory().getPath() + "/" + APP_DIR_NAME;

    public static final String FONT_NAME = "font/TitilliumWeb_Regular.ttf";
    public static final String FONT_BOLD = "font/TitilliumWeb_Bold.ttf";

    public static String ID = "id";
    public static String TITLE_NAME = "name";
    public static String PATH = "path";
    public static String Description ="description";
    public static String DATE_KEY = "date";
    public static String TYPE = "type";
    /**
     * Has the same value "id" as ID, so both keys address the same entry.
     */
    public static String YOUTUBE_ID = "id";
    public static String QUESTION_ID = "question_id";
    public static String ANSWER = "answer";

    public static String trimmedString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String trimmedString(String text) {
        return text.trim();
    }

    /**
     * Null returns false. Otherwise the whole sequence must match Android's email pattern, not
     * just contain an address.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static String extractYoutubeVideoId(String url) {
        // The lookbehind needs the id to follow watch?v=, /videos/ or embed/, and the match runs
        // up to #, & or ?. For example, watch?v=abc123&t=5 gives abc123.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        String videoID = null;
        // Only the first match is used, and null is returned when none is found.
        if (matcher.find()) {
            videoID = matcher.group();
        }
        return videoID;
    }
}
