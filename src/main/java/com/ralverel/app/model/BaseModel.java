package com.ralverel.app.model;

// Base class of the JSON response models.
public class BaseModel {
}
