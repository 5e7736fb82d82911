// Stand-in for the binding library's array list model under its short name (part 004).
package com.jgoodies.b.d;

import com.jgoodies.binding.list.ArrayListModel;

public class l<E> extends ArrayListModel<E> implements g<E> {
}
