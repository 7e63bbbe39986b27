/*
 * Loads four filter singletons held in holder classes when this class is first initialized, checks
 * each one for null, and exposes the primary and secondary ones as constants. Any failure,
 * including a null instance, is rethrown through RuntimeWrapper.wrap, so class initialization
 * fails rather than leaving a constant null.
 */
package app.registry;

import java.util.Objects;

import core.Filter2;

import errors.RuntimeWrapper;

import filters.FilterOption;
import filters.LeadingFilter;
import filters.PrimaryFilter;
import filters.SecondaryFilter;
import filters.TrailingFilter;

import strings.StringDecoder;

public final class FilterRegistry {

    public static final Filter2 primaryFilter;
    public static final Filter2 secondaryFilter;

    /**
     * Each holder creates its instance the first time the holder is touched, which here happens in
     * the static block below.
     */
    public static final class TrailingHolder {
        public static final Filter2 instance = new TrailingFilter();
    }

    public static final class SecondaryHolder {
        public static final Filter2 instance = new SecondaryFilter();
    }

    public static final class PrimaryHolder {
        public static final Filter2 instance = new PrimaryFilter();
    }

    public static final class LeadingHolder {
        public static final Filter2 instance = new LeadingFilter();
    }

    static {
        // Order: leading, primary, secondary, trailing; each holder class is initialized at its
        // first reference below.
        Filter2 ref1;
        Filter2 ref2;
        StringDecoder.decode("");
        try {
            // The leading instance is only loaded and checked here, not stored in this class.
            Objects.requireNonNull(LeadingHolder.instance, StringDecoder.decode(""));
        } catch (Throwable e) {
            throw RuntimeWrapper.wrap(e);
        }

        StringDecoder.decode("");
        try {
            ref1 = PrimaryHolder.instance;
            Objects.requireNonNull(ref1, StringDecoder.decode(""));
        } catch (Throwable e) {
            throw RuntimeWrapper.wrap(e);
        }

        primaryFilter = ref1;

        StringDecoder.decode("");
        try {
            ref2 = SecondaryHolder.instance;
            Objects.requireNonNull(ref2, StringDecoder.decode(""));
        } catch (Throwable e) {
            throw RuntimeWrapper.wrap(e);
        }
        secondaryFilter = ref2;

        FilterOption firstOption = FilterOption.DEFAULT;
        FilterOption secondOption = FilterOption.DEFAULT;

        StringDecoder.decode("");
        try {
            Objects.requireNonNull(TrailingHolder.instance, StringDecoder.decode(""));
        } catch (Throwable e) {
            throw RuntimeWrapper.wrap(e);
        }
    }
}
