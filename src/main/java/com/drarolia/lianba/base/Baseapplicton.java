/*
 * Empty class with no fields or methods.
 */
package com.drarolia.lianba.base;

public class Baseapplicton {
}
