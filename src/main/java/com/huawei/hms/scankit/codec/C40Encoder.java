package com.huawei.hms.scankit.codec;

import com.huawei.hms.scankit.util.ScanLog;

import datamatrix.ModeLookahead;

import strings.StringDecoder;

class C40Encoder implements Encoder {
    public C40Encoder() {
    }

    public int getMode() {
        return 1;
    }

    @Override
    public void encode(EncoderContext encoderContext) {
        StringBuilder stringBuilder = new StringBuilder();
        while (encoderContext.hasMoreCharacters()) {
            char c = encoderContext.getCurrentChar();
            encoderContext.pos++;
            int encodeChar = encodeChar(c, stringBuilder);
            int length = (stringBuilder.length() / 3) * 2;
            int codewordCount = encoderContext.getCodewordCount() + length;
            encoderContext.updateSymbolInfo(codewordCount);
            int available = encoderContext.getSymbolInfo().getDataCapacity() - codewordCount;
            if (!encoderContext.hasMoreCharacters()) {
                StringBuilder stringBuilder2 = new StringBuilder();
                if (stringBuilder.length() % 3 == 2 && (available < 2 || available > 2)) {
                    encodeChar = backtrackAndEncode(encoderContext, stringBuilder, stringBuilder2, encodeChar);
                }
                while (stringBuilder.length() % 3 == 1 && ((encodeChar <= 3 && available != 1) || encodeChar > 3)) {
                    encodeChar = backtrackAndEncode(encoderContext, stringBuilder, stringBuilder2, encodeChar);
                }
                break;
            }
            if (stringBuilder.length() % 3 == 0 && ModeLookahead.lookAhead(encoderContext.getMessage(), encoderContext.pos, getMode()) != getMode()) {
                encoderContext.signalEncoderChange(0);
                break;
            }
        }
        flushBuffer(encoderContext, stringBuilder);
    }

    private int backtrackAndEncode(EncoderContext encoderContext, StringBuilder stringBuilder, StringBuilder stringBuilder2, int lastCharSize) {
        int length = stringBuilder.length();
        stringBuilder.delete(length - lastCharSize, length);
        encoderContext.pos--;
        lastCharSize = encodeChar(encoderContext.getCurrentChar(), stringBuilder2);
        encoderContext.resetSymbolInfo();
        return lastCharSize;
    }

    public void flushBuffer(EncoderContext encoderContext, StringBuilder stringBuilder) {
        int length = (stringBuilder.length() / 3) * 2;
        int length2 = stringBuilder.length() % 3;
        int codewordCount = encoderContext.getCodewordCount() + length;
        encoderContext.updateSymbolInfo(codewordCount);
        int available = encoderContext.getSymbolInfo().getDataCapacity() - codewordCount;
        String str;
        if (length2 == 2) {
            stringBuilder.append('\0');
            while (stringBuilder.length() >= 3) {
                writeTriplet(encoderContext, stringBuilder);
            }
            if (encoderContext.hasMoreCharacters()) {
                encoderContext.writeCodeword('þ');
            }
        } else if (available == 1 && length2 == 1) {
            while (stringBuilder.length() >= 3) {
                writeTriplet(encoderContext, stringBuilder);
            }
            if (encoderContext.hasMoreCharacters()) {
                encoderContext.writeCodeword('þ');
            }
            encoderContext.pos--;
        } else if (length2 == 0) {
            while (stringBuilder.length() >= 3) {
                writeTriplet(encoderContext, stringBuilder);
            }
            if (available > 0 || encoderContext.hasMoreCharacters()) {
                encoderContext.writeCodeword('þ');
            }
        } else {
            str = StringDecoder.decode("");
            try {
                throw new IllegalStateException(str);
            } catch (Exception unused) {
                ScanLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        encoderContext.signalEncoderChange(0);
    }

    public static void writeTriplet(EncoderContext encoderContext, StringBuilder stringBuilder) {
        encoderContext.writeCodewords(encodeTriplet(stringBuilder, 0));
        stringBuilder.delete(0, 3);
    }

    // Packs three C40 values into two codewords.
    private static String encodeTriplet(CharSequence charSequence, int startIndex) {
        int charAt = (charSequence.charAt(startIndex) * 1600) + (charSequence.charAt(startIndex + 1) * 40);
        int charAt2 = (charAt + charSequence.charAt(startIndex + 2)) + 1;
        return new String(new char[]{(char) (charAt2 / 256), (char) (charAt2 % 256)});
    }

    public int encodeChar(char c, StringBuilder stringBuilder) {
        if (c == ' ') {
            stringBuilder.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            stringBuilder.append((char) ((c - 48) + 4));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            stringBuilder.append((char) ((c - 65) + 14));
            return 1;
        } else if (c < ' ') {
            stringBuilder.append('\0');
            stringBuilder.append(c);
            return 2;
        } else if (c < '!' || c > '/') {
            if (c < ':' || c > '@') {
                if (c < '[' || c > '_') {
                    if (c < '`' || c > '\u007f') {
                        stringBuilder.append("\u0001\u001e");
                        return encodeChar((char) (c - 128), stringBuilder) + 2;
                    }
                    stringBuilder.append((char) 2);
                    stringBuilder.append((char) (c - 96));
                    return 2;
                }
                stringBuilder.append((char) 1);
                stringBuilder.append((char) ((c - 91) + 22));
                return 2;
            }
            stringBuilder.append((char) 1);
            stringBuilder.append((char) ((c - 58) + 15));
            return 2;
        } else {
            stringBuilder.append((char) 1);
            stringBuilder.append((char) (c - 33));
            return 2;
        }
    }
}
