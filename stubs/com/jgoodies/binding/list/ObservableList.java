// Stand-in for the binding library: a list that reports its changes as a list model.
package com.jgoodies.binding.list;

import java.util.List;

import javax.swing.ListModel;

public interface ObservableList<E> extends List<E>, ListModel<E> {
}
