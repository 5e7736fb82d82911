// Stand-in for the binding library's trigger channel under its short name: a value holder
// set to TRUE to commit and to FALSE to flush the buffered models that listen to it.
package com.jgoodies.a.e;

import com.jgoodies.binding.value.ValueHolder;

public class p extends ValueHolder {
}
