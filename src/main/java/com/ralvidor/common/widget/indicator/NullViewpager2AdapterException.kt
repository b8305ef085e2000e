/*
 * Exception with a fixed message about a null ViewPager2 adapter.
 */
package com.ralvidor.common.widget.indicator

class NullViewpager2AdapterException() : Exception("Viewpager2 adapter cannot be null.")
