/*
 * Parse exception built with a null source and zero characters, exposing the declared encoding as
 * a public field.
 */
package com.hp.hpl.sparta;

import app.markup.xml.parse.ParseSource;

public class EncodingMismatchException extends ParseException
{
    protected
    EncodingMismatchException()
    {
        super((ParseSource)null, (char)0, (char)0);
    }


    public String declaredEncoding_;
}
