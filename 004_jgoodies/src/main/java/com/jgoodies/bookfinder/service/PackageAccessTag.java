package com.jgoodies.bookfinder.service;

/**
 * Empty marker class.
 * 
 */
class PackageAccessTag {
}
