/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelrador.mirrorpotoframes.nagmnimadhvi;

public class SquareBitmapHandler 
{
}
