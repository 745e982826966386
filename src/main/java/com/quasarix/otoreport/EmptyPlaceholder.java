/*
 * Declares a package-private class with no fields or methods.
 */
package com.quasarix.otoreport;

class EmptyPlaceholder {
}
