/*
 * Encrypts or decrypts text with the RC4 stream cipher under a key the user types, and shows the
 * result in an output view that can be copied. onCreate binds the views through ButterKnife, then
 * wires the toolbar, two input watchers and three click listeners. The private click handlers are
 * reached through the static call methods. Encryption runs the input through RC4Cipher.crypt and
 * shows the bytes as lowercase hex. Decryption turns hex back into bytes through
 * RC4Cipher.decryptHex and decodes them with a charset.
 */
package com.ralverel.app;

import app.url.Util;

import ui.TextUtil;

import transition.TransitionHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v4.media.session.SharedSteps;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import immersionbar.ImmersionBar;

import app.listeners.ToolClickListener3;
import app.listeners.ToolClickListener4;
import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;

import app.ui.alert.Alerter;

import strings.StringDecoder;

public class RC4Activity extends AppCompatActivity {
    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.copy)
    public MaterialCardView copy;

    @BindView(R.id.root)
    public ViewGroup root;

    /**
     * Holds the plaintext when encrypting and the hex ciphertext when decrypting; both handlers
     * read it first.
     */
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;

    /**
     * Holds the key; both handlers check it only after the first field is non-empty.
     */
    @BindView(R.id.textInputEditText1)
    public TextInputEditText textInputEditText1;

    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;

    @BindView(R.id.textInputLayout1)
    public TextInputLayout textInputLayout1;

    /**
     * Shared output for encrypt and decrypt results, and the source text for the copy action.
     */
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * RC4Cipher 用于执行RC4加密和解密。
     * <p>
     * RC4是一种流加密算法，意味着它可以将明文连续地转换为密文，
     * 或将密文连续地转换回明文，速度很快。这种算法的安全性依赖于一个密钥，
     * 这个密钥应当严格保密。
     */
    public static class RC4Cipher {

        /**
         * 使用RC4算法对输入数据进行加密或解密。
         * <p>
         * 此方法接受原始数据和一个密钥，利用RC4流加密算法生成加密或解密后的数据。
         * 加密和解密可以通过同一方法完成，因为RC4是对称的。
         *
         * @param input 需要加密或解密的原始数据。
         * @param key   用于加密或解密的密钥字符串。
         * @return 返回加密或解密后的数据。
         */
        public static byte[] crypt(byte[] input, String key) {
            // t is the 256-entry permutation, and k holds the key bytes from getBytes() in the
            // platform default charset. a indexes the key while scheduling and is the running
            // counter while generating; j is the second swap index in both phases.
            byte[] t;
            int a, j;
            byte[] k;
            byte[] tmp;

            // 将密钥字符串转换为字节数组，以便进行后续操作。
            k = key.getBytes();

            // 初始化状态数组t，长度为256，用于RC4算法的状态跟踪。
            a = 0;
            j = 0;
            t = new byte[256];

            // 填充状态数组t，从0到255。
            for (int i = 0; i < 256; i++) {
                t[i] = (byte) i;
            }

            // 如果密钥长度为0，状态数组置为null。
            if (k.length == 0)
                t = null;
            else {
                // 使用密钥打乱状态数组。
                for (int i = 0; i < 256; i++) {
                    // The & 0xFF masks turn signed bytes into 0..255, so byte -1 counts as 255,
                    // and they keep j inside the array.
                    j = ((k[a] & 0xFF) + (t[i] & 0xFF) + j) & 0xFF;
                    byte swap = t[i];
                    t[i] = t[j];
                    t[j] = swap;
                    // a cycles through the key, so a two-byte key is read at positions 0,1,0,1
                    // until all 256 swaps are done.
                    a++;
                    a %= k.length;
                }
            }

            // The output has the same length as the input, so an empty input gives an empty array.
            tmp = new byte[input.length];

            // 生成伪随机数流，并与输入数据进行异或操作，得到加密或解密后的数据。
            a = 0;
            j = 0;
            for (int i = 0; i < input.length; i++) {
                // The counter moves before it is used, so the first output byte uses t[1]; & 0xFF
                // wraps it from 255 back to 0.
                a++;
                a &= 0xFF;
                j = ((t[a] & 0xFF) + j) & 0xFF;
                byte swap = t[a];
                t[a] = t[j];
                t[j] = swap;
                // The index is the sum of the two swapped entries mod 256; for example 200 + 100 =
                // 300 gives index 44.
                int ti = ((t[a] & 0xFF) + (t[j] & 0xFF)) & 0xFF;
                // XOR with the same keystream undoes itself, so calling crypt twice with one key
                // returns the original bytes.
                tmp[i] = (byte) (t[ti] ^ input[i]);
            }

            return tmp;
        }


        /**
         * 使用RC4算法解密来自十六进制字符串的加密数据。
         * <p>
         * 此方法接受一个十六进制编码的加密数据字符串和一个密钥字符串，通过RC4解密算法解密数据，
         * 并根据指定的字符集返回解密后的字符串。
         *
         * @param hexString 十六进制编码的加密数据字符串。
         * @param key       解密使用的密钥字符串。
         * @param charset   解密后字符串的字符集。
         * @return 解密后的字符串；参数为null时返回null。
         * @throws UnsupportedEncodingException 如果指定的字符集不受支持，则抛出此异常。
         */
        public static String decryptHex(String hexString, String key, String charset) throws UnsupportedEncodingException {
            // Stays null unless both the hex string and the key are non-null.
            String result = null;
            if (hexString != null && key != null) {
                int length = hexString.length();
                byte[] byteArray;
                if (length % 2 == 1) {
                    if (length % 2 != 0) {
                        ++length;
                    }

                    byteArray = new byte[length / 2];
                    hexString = SharedSteps.join("", new StringBuilder(), hexString);
                } else {
                    // For even lengths each pair of characters becomes one byte, so "0aff" gives
                    // two bytes: 0x0a and 0xff.
                    byteArray = new byte[length / 2];
                }

                int i = 0;

                // i moves two characters per step and j one byte. Non-hex characters make parseInt
                // throw NumberFormatException, which leaves this method.
                for(int j = 0; i < length; ++j) {
                    // parseInt yields 0..255 and the cast wraps higher values, so "ff" becomes
                    // byte -1, which is what crypt produced.
                    byteArray[j] = (byte) Integer.parseInt(hexString.substring(i, i + 2), 16);
                    i += 2;
                }

                // RC4 is symmetric, so the same crypt call that encrypts also decrypts.
                byte[] D = crypt(byteArray, key);
                // An unknown charset name makes this constructor throw
                // UnsupportedEncodingException.
                result = new String(D,charset);
            }

            return result;
        }

    }


    /**
     * Checks the text field before the key field, so at most one field error is set per click.
     */
    private void onEncryptClick(View view) {

        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else if (Util.isTextEmpty(textInputEditText1)) {
            textInputLayout1.setError(getString(R.string.str0225));
            textInputLayout1.setErrorEnabled(true);
        } else {
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                String plaintext = textInputEditText.getText().toString();
                String key = textInputEditText1.getText().toString();
                String charset = StringDecoder.decode("");
                String encrypt = null;
                // Both values come from toString(), so the check always passes here.
                if (plaintext != null && key != null) {
                    byte[] ciphertexts;
                    // With no charset name, getBytes() uses the platform default; otherwise the
                    // named charset is used, which can throw for unknown names.
                    if (charset.isEmpty()) {
                        ciphertexts = RC4Cipher.crypt(plaintext.getBytes(), key);
                    } else {
                        ciphertexts = RC4Cipher.crypt(plaintext.getBytes(charset), key);
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each byte is masked to 0..255 and padded to two digits: 0x0a gives "a",
                    // padded to "0a", and -1 gives "ff". The hex text is then twice the byte
                    // count, the even length that decryptHex expects.
                    for (int i = 0; i < ciphertexts.length; i++) {
                        final String hex = Integer.toHexString(ciphertexts[i] & 0xff);
                        if (hex.length() < 2) {
                            stringBuffer.append(0);
                        }
                        stringBuffer.append(hex);
                    }
                    encrypt = stringBuffer.toString();
                }
                textView.setText(encrypt);
            } catch (Exception e) {

            }
        }
    }


    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * Same validation order as encryption; the result card is shown before decryption runs.
     */
    private void onDecryptClick(View view) {

        if (Util.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.str022d));
            textInputLayout.setErrorEnabled(true);
        } else if (Util.isTextEmpty(textInputEditText1)) {
            textInputLayout1.setError(getString(R.string.str0225));
            textInputLayout1.setErrorEnabled(true);
        } else {
            TransitionHelper.beginTransition(root);
            card.setVisibility(View.VISIBLE);
            try {
                String cipher = textInputEditText.getText().toString();
                String key = textInputEditText1.getText().toString();
                String charset = StringDecoder.decode("");
                // Any exception from parsing, decryption or decoding goes to the catch below, and
                // textView keeps its earlier text.
                String decrypt = RC4Cipher.decryptHex(cipher, key, charset);
                textView.setText(decrypt);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Copies the current output text, then shows a success-coloured alert built from two string
     * resources.
     */
    private void onCopyClick(View view) {
        // The cast requires the returned service to be a ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringDecoder.decode(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        // The view's context is cast to Activity because openDialog takes an Activity.
        Alerter alerter = TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(getResources().getColor(R.color.success));
        alerter.show();
    }

    // Entry points used by the shared click listener classes.
    public static void callDecryptClick(RC4Activity activity, View view) {
        activity.onDecryptClick(view);
    }

    public static void callEncryptClick(RC4Activity activity, View view) {
        activity.onEncryptClick(view);
    }

    public static void callBackClick(RC4Activity activity, View view) {
        activity.onBackClick(view);
    }

    public static void callCopyClick(RC4Activity activity, View view) {
        activity.onCopyClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rc4);
        // Must run after setContentView so the ids exist in the layout, and before any bound field
        // is used below.
        ButterKnife.bind(this);

        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarColor(R.color.appbarColor);
        bar.navigationBarColor(R.color.backgroundColor);
        bar.autoDarkModeEnable(true);
        // The bar options set above take effect only when init() is called.
        bar.init();

        toolbar.setTitle(getString(R.string.str0014));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only after setSupportActionBar has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 27));

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the validation error as soon as the user starts editing this field.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        textInputEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same reset for the key field's error.
                textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Each listener gets this activity and a number.
        button1.setOnClickListener(new MenuClickListener2(this, 24));
        button2.setOnClickListener(new ActivityLaunchListener(this, 24));
        copy.setOnClickListener(new ToolClickListener4(this, 24));
    }

}
