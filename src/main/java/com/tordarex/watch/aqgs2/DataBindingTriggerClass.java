/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.tordarex.watch.aqgs2;

public class DataBindingTriggerClass {
}
