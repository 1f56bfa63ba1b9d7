package com.app.life_good;

/**
 * Declares no fields or methods; only the implicit default constructor exists.
 */
public class DataBindingTriggerClass {

}
