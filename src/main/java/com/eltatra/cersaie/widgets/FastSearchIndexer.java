/*
 * Empty class with no fields or methods.
 */
package com.eltatra.cersaie.widgets;

public class FastSearchIndexer {
}
