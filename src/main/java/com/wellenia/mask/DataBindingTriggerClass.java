/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.wellenia.mask;

public class DataBindingTriggerClass {

}
