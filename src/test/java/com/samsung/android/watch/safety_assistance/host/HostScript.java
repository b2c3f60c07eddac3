/*
 * Reads the script file line by line, skips blank and # lines, and turns each line's first word
 * into one call on a single Host that lasts the whole run. It prints each line after > and then,
 * indented, each line host.changes() returns, or (nothing) when there are none. Events that carry
 * an Intent build it from the remaining words through intent.
 */
package com.samsung.android.watch.safety_assistance.host;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the app under Robolectric as the Android system would and plays the host
 * events of the script named by -Dscript, one a line, printing after each what the app shows and
 * does. See README.md for the events.
 */
@RunWith(RobolectricTestRunner.class)
public class HostScript {
    /**
     * Prepended to an action word that has no dot, so start ALERT sends this prefix plus ALERT.
     */
    private static final String ACTION_PREFIX = "com.samsung.android.watch.safety_assistance.action.";

    @Test
    public void play() throws Exception {
        Host host = new Host();
        System.out.println("> app started");
        // Changes made during start-up are printed before the first event, so they are not shown
        // under it.
        host.changes().forEach(line -> System.out.println("  " + line));
        // The path comes from the script system property; without it Paths.get receives null and
        // throws.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            play(host, line);
            List<String> changes = host.changes();
            changes.forEach(change -> System.out.println("  " + change));
            if (changes.isEmpty()) {
                System.out.println("  (nothing)");
            }
        }
    }

    /**
     * words[1] and words[2] are read without a length check, so an event missing its argument
     * throws ArrayIndexOutOfBoundsException, and an unknown first word throws
     * IllegalArgumentException; either one ends the script.
     */
    private static void play(Host host, String line) throws Exception {
        String[] words = line.split("\\s+");
        // Everything after the first word with its inner spacing kept, for events whose argument
        // is free text: tap-item Send location passes Send location.
        String rest = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "start":
                host.startService(intent(words));
                break;
            case "broadcast":
                host.sendBroadcast(intent(words));
                break;
            case "open":
                // open settings sends the launcher intent, MAIN with category LAUNCHER; any other
                // word is an action built by intent.
                host.openActivity(words[1].equals("settings")
                        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) : intent(words));
                break;
            case "tap":
                host.tap(words[1]);
                break;
            case "tap-item":
                host.tapItem(rest);
                break;
            case "tap-pref":
                host.tapPreference(words[1]);
                break;
            case "tap-dialog":
                host.tapDialog();
                break;
            case "tap-notification":
                host.tapNotification(rest);
                break;
            case "swipe":
                host.swipe(words[1]);
                break;
            case "bezel":
                host.bezel(words[1].equals("cw"));
                break;
            case "key":
                host.key(Integer.parseInt(words[1]));
                break;
            case "talkback":
                host.talkBack(words[1].equals("on"));
                break;
            case "phone":
                if (words[1].equals("connected")) {
                    // connected off passes false, false; bt passes true, true; any other word
                    // passes true, false. A phone line whose second word is not connected hands
                    // its rest to phoneSends.
                    host.phoneConnected(!words[2].equals("off"), words[2].equals("bt"));
                } else {
                    host.phoneSends(rest);
                }
                break;
            case "gps":
                host.gps(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                break;
            case "address":
                host.address(rest);
                break;
            case "battery":
                host.battery(Integer.parseInt(words[1]));
                break;
            case "airplane":
                host.airplaneMode(words[1].equals("on"));
                break;
            case "companion":
                host.companionInfo(words[1], words[2]);
                break;
            case "sms":
                host.smsResult(words[1].equals("ok"));
                break;
            case "call":
                host.call(words[1].equals("active"));
                break;
            case "tts":
                host.ttsReady();
                break;
            case "wait":
                host.waitSeconds(Long.parseLong(words[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown event: " + line);
        }
    }

    /** ACTION [key=int:1 key=bool:true key=str:text]; a short action gets the app's prefix. */
    private static Intent intent(String[] words) {
        // An action containing a dot is used whole; a bare word gets ACTION_PREFIX.
        String action = words[1].contains(".") ? words[1] : ACTION_PREFIX + words[1];
        Intent intent = new Intent(action);
        for (String extra : Arrays.copyOfRange(words, 2, words.length)) {
            String[] keyValue = extra.split("=", 2);
            // Limit 2 keeps any later = and : in the value, so msg=str:a:b gives a:b; a word
            // lacking either sign throws ArrayIndexOutOfBoundsException.
            String[] typeValue = keyValue[1].split(":", 2);
            switch (typeValue[0]) {
                case "int":
                    intent.putExtra(keyValue[0], Integer.parseInt(typeValue[1]));
                    break;
                case "bool":
                    intent.putExtra(keyValue[0], Boolean.parseBoolean(typeValue[1]));
                    break;
                // Any type word but int or bool, str included, gives a String extra.
                default:
                    intent.putExtra(keyValue[0], typeValue[1]);
                    break;
            }
        }
        return intent;
    }
}
