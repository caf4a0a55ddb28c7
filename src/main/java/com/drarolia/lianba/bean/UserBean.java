/*
 * Serializable class with no fields or methods declared.
 */
package com.drarolia.lianba.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
}
