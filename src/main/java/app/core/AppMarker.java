package app.core;

import a.m.e_2;

/**
 * Has no members; the class exists only to carry the annotation above it.
 */
@e_2
public class AppMarker {
}
