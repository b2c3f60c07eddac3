package com.samsung.android.watch.safety_assistance.service.companion.receive.message;

import org.json.JSONObject;

import java.util.List;

/**
 * Base for one incoming companion message. execute runs parse, then prints to stdout, then runs
 * process, and returns what process returns.
 */
public abstract class CompanionRecvMsg {
    private static final String TAG = "SA_SVC/" + CompanionRecvMsg.class.getSimpleName();
    public boolean execute(JSONObject jsonObject) {
        // If parse fails, print and process are both skipped, so process can rely on every parsed
        // field being set.
        boolean result = parse(jsonObject);
        if (!result) {
            return false;
        }
        System.out.println(print());
        return process();
    }

    /**
     * The default prints an empty line.
     */
    protected String print() {
        return "";
    }

    /**
     * The name paired with the number at index i of a contact list, or an empty name when the
     * name list is shorter.
     */
    protected static String nameAt(List<String> names, int i) {
        return i < names.size() ? names.get(i) : "";
    }

    /**
     * Parse JsonObject for received message
     * @param jsonObject parsed JsonObject from received message
     * @return true if parsing success false otherwise
     */
    protected abstract boolean parse(JSONObject jsonObject);

    /**
     * Process each received message
     * @return true if processing success false otherwise
     */
    protected abstract boolean process();
}
