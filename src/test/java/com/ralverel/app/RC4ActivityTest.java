/*
 * Checks RC4Activity: encrypting through button2, the key-required error on button1, and the
 * static decryptHex helper. The encrypt and decrypt tests share the same text, key and hex, so
 * together they cover both directions of RC4Activity.RC4Cipher.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class RC4ActivityTest {
    private RC4Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RC4Activity.class);
        return Robolectric.buildActivity(RC4Activity.class, intent).setup().get();
    }

    @Test
    public void encryptButtonShowsHexCipherOfKnownVector() {
        RC4Activity activity = start();
        // Plaintext has 9 characters, so its 9 cipher bytes appear as the 18 hex digits expected
        // below.
        activity.textInputEditText.setText("Plaintext");
        activity.textInputEditText1.setText("Key");
        activity.button2.performClick();
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        assertEquals("bbf316e8d940af0ad3", activity.textView.getText().toString());
    }

    @Test
    public void emptyKeyShowsKeyErrorAndTypingClearsIt() {
        RC4Activity activity = start();
        activity.textInputEditText.setText("Plaintext");
        // With the key empty, button1 is refused with str0225 on the key's layout, and the result
        // card is not shown.
        activity.button1.performClick();
        assertEquals(activity.getString(R.string.str0225), activity.textInputLayout1.getError().toString());
        assertTrue(activity.card.getVisibility() != View.VISIBLE);
        // Any typing into the key field removes the error.
        activity.textInputEditText1.setText("K");
        assertNull(activity.textInputLayout1.getError());
    }

    @Test
    public void decryptHexReversesCrypt() throws Exception {
        // Decrypting the hex from the encrypt test with the same key and UTF-8 must give back the
        // original text.
        assertEquals("Plaintext", RC4Activity.RC4Cipher.decryptHex("bbf316e8d940af0ad3", "Key", "UTF-8"));
    }
}
