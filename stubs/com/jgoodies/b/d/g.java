// Stand-in for the binding library's observable list under its short name (part 004).
package com.jgoodies.b.d;

import com.jgoodies.binding.list.ObservableList;

public interface g<E> extends ObservableList<E> {
}
