package com.jgoodies.validation.demo.example;

import com.jgoodies.validation.demo2.g;
import com.jgoodies.validation.demo2.h;
import com.jgoodies.validation.demo2.i;
import com.jgoodies.validation.demo2.j;
import com.jgoodies.validation.demo2.k;
import com.jgoodies.validation.demo2.l;
import com.jgoodies.validation.c.b.e;
import com.jgoodies.validation.c.b.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of example items.
 *
 */
public final class ExampleLists {

    private static final String[] context = new String[] {
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex("")),
        decode(charsToHex(""))};


    /**
     * Creates the list of example items.
     *
     * @return a list of example items
     */
    public static List<ExampleItem> createExampleList() {
        int count = ExampleItem.instanceCount;
        List<ExampleItem> list = new ArrayList<ExampleItem>();
        list.add(new ExampleItem(context[2], context[18], new l()));
        list.add(new ExampleItem(context[17],       context[12],       new k()));
        list.add(new ExampleItem(context[1],       context[0],       new i()));
        list.add(new ExampleItem(context[10],       context[7],       new g()));
        list.add(new ExampleItem(context[4],      context[14],      new j()));
        list.add(new ExampleItem(context[19],         context[11],         new h()));
        list.add(new ExampleItem(context[8],         context[16],         new com.jgoodies.validation.c.b.g()));
        list.add(new ExampleItem(context[9],          context[3],          new e()));
        list.add(new ExampleItem(context[15], context[6], new f()));
        list.add(new ExampleItem(context[13],      context[5],      new com.jgoodies.validation.c.c.j()));
        
        if (count != 0)
        {
            int state = com.jgoodies.a.b.l.c_2;
            com.jgoodies.a.b.l.c_2 = ++state;
        }
        return list;
    }

    
    /**
     * XORs each character with a repeating five-value key
     * and returns the interned string of the result.<br>
     * @param digest the characters to decode, changed in place
     * @return the interned decoded string
     */
    private static String decode(char[] digest)
    {
        int i = digest.length;
        char[] array = digest;
        for (int j = 0; i > j; j++)
        {
            array[j] = (char) (array[j] ^ ("\u0014^9/\u0017".toCharArray()[j % 5]));
        }
        return new String(digest).intern();
    }
    /**
     * Returns the characters of the given text; the first one is XOR-ed
     * when the text is shorter than two characters.
     * @param hex the text to convert
     * @return the characters of <code>hex</code>
     */
    private static char[] charsToHex(String hex)
    {
        char[] result = hex.toCharArray();
        if (result.length == 1) {
            result[0] = (char) (result[0] ^ '\u0017');
        }
        return result;
    }
}
