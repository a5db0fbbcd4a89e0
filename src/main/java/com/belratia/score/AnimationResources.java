/*
 * Declares eight public static final int constants and nothing else; as compile-time constants,
 * their values are inlined into any code that reads them.
 */
package com.belratia.score;

public final class AnimationResources {
    public static final int fade = 2130968576;
    public static final int hold = 2130968577;
    public static final int slide_right = 2130968578;
    public static final int slide_right_anim = 2130968579;
    public static final int slidein = 2130968580;
    public static final int slideout = 2130968581;
    public static final int zoom_enter = 2130968582;
    public static final int zoom_exit = 2130968583;
}
