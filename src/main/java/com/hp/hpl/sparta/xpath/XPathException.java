/*
 * Checked exception whose message joins the expression's string form and the text with a space;
 * getCause returns the public cause_ field.
 */
package com.hp.hpl.sparta.xpath;

import app.markup.xml.parse.query.XPathExpression;

public class XPathException
    extends Exception
{ 
    public XPathException( XPathExpression code, String message) {
        super( code + " " + message);
    }

    @Override
    public Throwable getCause(){
        return cause_;
    }

    public Throwable cause_ = null;
}
