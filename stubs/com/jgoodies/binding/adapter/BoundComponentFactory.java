// Stand-in for the binding library: the component factory under its other name.
package com.jgoodies.binding.adapter;

public class BoundComponentFactory extends BasicComponentFactory {
}
