/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.life_good;

public class DataBindingTriggerClass {

}
