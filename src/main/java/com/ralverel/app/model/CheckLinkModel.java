/*
 * Holds the CheckInfo payload that CheckLinkModel adds to BaseModel.
 */
package com.ralverel.app.model;

public class CheckLinkModel extends BaseModel {
    private CheckInfo data;

    public CheckInfo getData() {
        return data;
    }

    public void setData(CheckInfo data) {
        this.data = data;
    }
}
