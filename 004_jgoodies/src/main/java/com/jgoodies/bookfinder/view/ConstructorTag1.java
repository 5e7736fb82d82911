package com.jgoodies.bookfinder.view;

/**
 * Restricts access to the constructor.
 */
class ConstructorTag1 {
}
