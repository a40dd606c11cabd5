package app.pager;

import android.os.Build;
import android.view.KeyEvent;

/**
 * The type Meta key compat.
 */
public class MetaKeyCompat {

    /**
     * The interface Meta state impl.
     */
    public interface MetaStateImpl {
        /**
         * Has no modifiers boolean.
         *
         * @param metaState the meta state
         * @return the boolean
         */
        boolean hasNoModifiers(int metaState);
        /**
         * Has modifiers boolean.
         *
         * @param metaState the meta state
         * @param modifiers the modifiers
         * @return the boolean
         */
        boolean hasModifiers(int metaState, int modifiers);
    }

    /**
     * The type Honeycomb impl.
     */
    public static class HoneycombImpl implements MetaStateImpl {
        @Override public boolean hasNoModifiers(int metaState) {
            return MetaStateApi11.hasNoModifiers(metaState);
        }

        @Override public boolean hasModifiers(int metaState, int modifiers) {
            return MetaStateApi11.hasModifiers(metaState, modifiers);
        }
    }

    /**
     * The type Base impl.
     */
    public static class BaseImpl implements MetaStateImpl {
        @Override
        public boolean hasNoModifiers(int metaState) {
            // Only the shift, alt and sym bits count. Ctrl, meta and other bits are ignored here.
            return (normalizeMetaState(metaState)
                    & (KeyEvent.META_ALT_MASK | KeyEvent.META_SHIFT_MASK | KeyEvent.META_SYM_ON))
                    == 0;
        }

        @Override
        public boolean hasModifiers(int metaState, int modifiers) {
            // normalizeMetaState has already added the side-independent shift and alt flags
            // wherever a left or right bit was set.
            metaState = normalizeMetaState(metaState)
                    & (KeyEvent.META_ALT_MASK | KeyEvent.META_SHIFT_MASK | KeyEvent.META_SYM_ON);
            // This lets a side-independent request match a side-specific state and vice versa. A
            // state of SHIFT_ON|SHIFT_LEFT_ON checked against SHIFT_ON drops SHIFT_LEFT_ON and
            // matches.
            metaState = adjustMetaState(
                    metaState, modifiers, KeyEvent.META_SHIFT_ON,
                    KeyEvent.META_SHIFT_LEFT_ON, KeyEvent.META_SHIFT_RIGHT_ON);
            metaState = adjustMetaState(
                    metaState, modifiers, KeyEvent.META_ALT_ON,
                    KeyEvent.META_ALT_LEFT_ON, KeyEvent.META_ALT_RIGHT_ON);
            // The match must be exact, so any extra modifier left in the state gives false.
            // Because the state is masked, a modifiers value with bits other than shift, alt or
            // sym never matches.
            return metaState == modifiers;
        }

        /**
         * Adjust meta state int.
         *
         * @param metaState the meta state
         * @param modifiers the modifiers
         * @param basic the side-independent flag
         * @param left the left
         * @param right the right
         * @return the int
         */
        public static int adjustMetaState(int metaState, int modifiers,
                                          int basic, int left, int right) {
            boolean wantBasic = (modifiers & basic) != 0;
            boolean wantLeftOrRight = (modifiers & (left | right)) != 0;
            // Requesting both the side-independent flag and a side-specific flag of the same key
            // is rejected.
            if (wantBasic) {
                if (wantLeftOrRight) {
                    throw new IllegalArgumentException("bad arguments");
                }
                // The caller wants the key on either side, so the side bits are dropped.
                return metaState & ~(left | right);
            }
            if (wantLeftOrRight) {
                // The caller wants a particular side, so the generic bit is dropped and the side
                // bits must match exactly.
                return metaState & ~basic;
            }
            return metaState;
        }

        /**
         * Normalize meta state int.
         *
         * @param metaState the meta state
         * @return the int
         */
        public int normalizeMetaState(int metaState) {
            // A left or right shift or alt implies the side-independent flag, so either form can
            // be tested.
            if ((metaState & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
                metaState |= KeyEvent.META_SHIFT_ON;
            }
            if ((metaState & (KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON))
                    != 0) {
                metaState |= KeyEvent.META_ALT_ON;
            }
            return metaState
                    & (KeyEvent.META_ALT_MASK | KeyEvent.META_SHIFT_MASK | KeyEvent.META_SYM_ON);
        }
    }

    public static final MetaStateImpl IMPL;

    // 添加新的衍生类时，只需要在这里进行版本检测
    static {
        // The implementation is picked once when the class loads. HONEYCOMB is API 11, the first
        // level with KeyEvent.metaStateHasModifiers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HoneycombImpl();
        } else {
            IMPL = new BaseImpl();
        }
    }

    /**
     * Has no modifiers boolean.
     *
     * @param event the event
     * @return the boolean
     */
    public static boolean hasNoModifiers(KeyEvent event) {
        return IMPL.hasNoModifiers(event.getMetaState());
    }

    /**
     * Has modifiers boolean.
     *
     * @param event the event
     * @param modifiers the modifiers
     * @return the boolean
     */
    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return IMPL.hasModifiers(event.getMetaState(), modifiers);
    }
}
