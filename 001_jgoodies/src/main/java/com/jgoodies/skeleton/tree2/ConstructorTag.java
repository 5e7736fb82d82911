package com.jgoodies.skeleton.tree2;

/**
 * Tag type of the package-visible constructor of DocumentSelectionListener.
 */
class ConstructorTag {

}
