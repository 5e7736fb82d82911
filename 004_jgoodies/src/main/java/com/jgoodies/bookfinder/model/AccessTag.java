package com.jgoodies.bookfinder.model;

/**
 * Empty marker class.
 * 
 */
class AccessTag {
}
