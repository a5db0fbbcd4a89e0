/*
 * Declares an empty public final class with no members.
 */
package com.belratia.score;

public final class ScoreResources {
}
