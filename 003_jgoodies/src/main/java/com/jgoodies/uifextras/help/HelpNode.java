/*
 * Models one entry of the help table of contents: a title returned by toString, a kind that tells
 * a leaf from a branch, and an optional URL. Leaves are created without a URL and branches with
 * one. getIcon picks one of three icons from the kind and, for leaves, from whether the node is
 * current. The icons are static fields, so they are fetched once when the class initializes and
 * are shared by all nodes.
 */
package com.jgoodies.uifextras.help;

import com.jgoodies.app.framework.Application;

import java.net.URL;

import javax.swing.Icon;

/**
 * A minimal help node can either be a leaf or a branch.
 */
public final class HelpNode {

    private static final int LEAF = 0;
    private static final int BRANCH = 1;

    private static final String nullNameMessage = decode(toChars(""));

    private static final com.jgoodies.c.b.l resourceMap = Application
            .a(HelpNode.class);

    private static final Icon pageIcon =  resourceMap.b(decode(toChars(""))); 
    private static final Icon pageIconSelected = resourceMap.b(decode(toChars(""))); 
    private static final Icon branchIcon = resourceMap.b(decode(toChars(""))); 
    
    private final String title; // help topic title
    private final int kind;
    private final URL url;


    // Instance Creation ******************************************************

    private HelpNode(String name, int kind, URL url) {
        // A null title is rejected when the node is created, so toString never returns null.
        if (name == null) {
            throw new NullPointerException(nullNameMessage);
        }
        this.title = name;
        this.kind = kind;
        this.url = url;
    }

    /**
     * Leaves carry no URL, so hasUrl on a leaf is false for any non-null target.
     */
    static HelpNode createLeaf(String name) {
        return new HelpNode(name, LEAF, null);
    }

    static HelpNode createBranch(String name, URL url) {
        return new HelpNode(name, BRANCH, url);
    }

    
    // Queries ****************************************************************

    URL getUrl() {
        return url;
    }

    /**
     * equals is called on target, so target must be non-null, while the node's own URL may be
     * null.
     */
    boolean hasUrl(URL target) {
        return target.equals(getUrl());
    }
    
    
    boolean isLeaf() {
        return kind == LEAF;
    }

    /**
     * Leaves show the selected or the plain page icon depending on isCurrent. Branches show
     * branchIcon whatever isCurrent is.
     */
    Icon getIcon(boolean isCurrent) {
        return isLeaf() 
             ?  isCurrent ? pageIconSelected : pageIcon
             :  branchIcon;
    }
    
    
    // Overriding Superclass Behavior *****************************************

    @Override
    public String toString() {
        return title;
    }


    // Decoding encoded string constants **************************************

    private static char[] toChars(String s) {
        // The character is changed only when the input has exactly one character; longer inputs
        // pass to decode unchanged.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x35;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
