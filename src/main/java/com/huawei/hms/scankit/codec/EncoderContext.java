/*
 * Package-level wrapper that exposes the inherited EncoderState fields message, symbolInfo,
 * newEncoding and codewords to the codec encoders.
 */
package com.huawei.hms.scankit.codec;

import datamatrix.EncoderState;

// The scan kit's view of a Data Matrix encoding in progress.
class EncoderContext extends EncoderState {

    EncoderContext(String message) {
        super(message);
    }

    String getMessage() {
        return message;
    }

    Capacity getSymbolInfo() {
        return symbolInfo;
    }

    /**
     * After this call, getSymbolInfo returns null until symbolInfo is set again.
     */
    void resetSymbolInfo() {
        symbolInfo = null;
    }

    /**
     * Only records the requested encoding in newEncoding; no switch happens here.
     */
    void signalEncoderChange(int encoding) {
        newEncoding = encoding;
    }

    void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    void writeCodewords(String text) {
        codewords.append(text);
    }
}
