/*
 * Describes each on-screen stage of the passive authentication animation: every constant names a
 * Lottie JSON asset, and the getters map it to a title, a description and three groups of Lottie
 * KeyPath layer selectors. Each switch covers all six constants, so every getter returns a value
 * for every state, and the tertiary group is the same for all of them. Nothing here loads the
 * asset or applies the paths; the enum only supplies values for a caller to use together.
 */
package com.vellania.imc.api.dto;

import com.airbnb.lottie.model.KeyPath;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public enum AuthStepState {
    /**
     * Each raw value is an animation asset file name, stored unchanged and returned by
     * getRawValue.
     */
    CHECKING_DEVICE("Passive_Auth_Animation_DeviceData.json"),
    VERIFYING_PERSONAL("Passive_Auth_Animation_Verify_ID.json"),
    FINALIZING_APPLICATION("Passive_Auth_Animation_ID_Authenticate.json"),
    DIRECTING_TO_QUESTIONS("Passive_Auth_Animation_Questions.json"),
    VERIFICATION_TAKING_LONG_TIME("Passive_Auth_Animation_Time.json"),
    APPLICATION_COMPLETE("Passive_Auth_Animation_Verification_Complete.json");

    /**
     * Built once from values(), so getEntries lists the six states in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String rawValue;

    AuthStepState(String rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public String getRawValue() {
        return rawValue;
    }

    /**
     * Only the first three states are numbered steps: VERIFYING_PERSONAL gives STEP 2 OF 3 and the
     * long-wait state gives ONE MOMENT, while DIRECTING_TO_QUESTIONS and APPLICATION_COMPLETE
     * return an empty string rather than null.
     */
    public String getStepTitle() {
        switch (this) {
            case CHECKING_DEVICE: {
                return "STEP 1 OF 3";
            }
            case VERIFYING_PERSONAL: {
                return "STEP 2 OF 3";
            }
            case FINALIZING_APPLICATION: {
                return "STEP 3 OF 3";
            }
            case DIRECTING_TO_QUESTIONS: {
                return "";
            }
            case VERIFICATION_TAKING_LONG_TIME: {
                return "ONE MOMENT";
            }
            case APPLICATION_COMPLETE: {
                return "";
            }
        }
        // Reached only if a constant has no case above; all six current constants return, so a
        // constant added without a case here throws at runtime.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Unlike the title, every state gets non-empty text, returned as fixed English strings.
     */
    public String getStepDescription() {
        switch (this) {
            case CHECKING_DEVICE: {
                return "Checking your device for signs of fraud...";
            }
            case VERIFYING_PERSONAL: {
                return "Verifying your personal information...";
            }
            case FINALIZING_APPLICATION: {
                return "Finalizing your application...";
            }
            case DIRECTING_TO_QUESTIONS: {
                return "You will be directed to security question verification...";
            }
            case VERIFICATION_TAKING_LONG_TIME: {
                return "Verification is taking longer than expected...";
            }
            case APPLICATION_COMPLETE: {
                return "Your application is complete.";
            }
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Builds a new read-only list on each call. In a Lottie KeyPath, '**' matches any number of
     * nested levels, so the path ("**", "4 Shapes Outlines", "**") matches that layer at any depth
     * along with all of its content. Every state starts with the same four Shapes Outlines paths,
     * but the totals differ: CHECKING_DEVICE has 11 paths (four shapes, three ID checks and Card
     * Background groups 1 to 4).
     */
    public List<KeyPath> getAnimationPrimaryKeys() {
        switch (this) {
            case CHECKING_DEVICE: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "4 Shapes Outlines", "**"),
                        new KeyPath("**", "3 Shapes Outlines", "**"),
                        new KeyPath("**", "2 Shapes Outlines", "**"),
                        new KeyPath("**", "1 Shapes Outlines", "**"),
                        new KeyPath("**", "Id Check 1 Outlines", "**"),
                        new KeyPath("**", "Id Check 2 Outlines", "**"),
                        new KeyPath("**", "ID Check 3 Outlines", "**"),
                        new KeyPath("**", "Card Background Outlines", "Group 1", "**"),
                        new KeyPath("**", "Card Background Outlines", "Group 2", "**"),
                        new KeyPath("**", "Card Background Outlines", "Group 3", "**"),
                        new KeyPath("**", "Card Background Outlines", "Group 4", "**")});
            }
            // Each name has to equal a layer name inside the animation the paths are resolved
            // against; a path that names no layer matches nothing.
            case VERIFYING_PERSONAL: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "4 Shapes Outlines", "**"),
                        new KeyPath("**", "3 Shapes Outlines", "**"),
                        new KeyPath("**", "2 Shapes Outlines", "**"),
                        new KeyPath("**", "1 Shapes Outlines", "**"),
                        new KeyPath("**", "Check 3 Outlines", "**"),
                        new KeyPath("**", "Check 2 Outlines", "**"),
                        new KeyPath("**", "Check 1 Outlines", "**"),
                        new KeyPath("**", "ID Lines 3 Outlines", "**"),
                        new KeyPath("**", "ID Lines 2 Outlines", "**"),
                        new KeyPath("**", "ID Lines 1 Outlines", "**"),
                        new KeyPath("**", "Person Outlines", "Group 1", "**"),
                        new KeyPath("**", "Person Outlines", "Group 2", "**"),
                        new KeyPath("**", "Card Background Outlines", "Group 1", "**"),
                        new KeyPath("**", "Card Background Outlines", "Group 2", "**")});
            }
            // Names are matched exactly as written, including spellings such as Check Markj
            // Outlines, so editing a name here changes which layers match unless the animation's
            // layer names change with it.
            case FINALIZING_APPLICATION: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "4 Shapes Outlines", "**"),
                        new KeyPath("**", "3 Shapes Outlines", "**"),
                        new KeyPath("**", "2 Shapes Outlines", "**"),
                        new KeyPath("**", "1 Shapes Outlines", "**"),
                        new KeyPath("**", "Check Markj Outlines", "**"),
                        new KeyPath("**", "Mg Glass Outlines", "Group 1", "**"),
                        new KeyPath("**", "Mg Glass Outlines", "Group 3", "**"),
                        new KeyPath("**", "Mg Glass Outlines", "Group 4", "**"),
                        new KeyPath("**", "Line 4 Outlines", "Group 1", "**"),
                        new KeyPath("**", "ID Lines 3 Outlines", "**"),
                        new KeyPath("**", "ID Lines 2 Outlines", "**"),
                        new KeyPath("**", "ID Lines 1 Outlines", "**"),
                        new KeyPath("**", "Card Background Outlines 2", "Group 2", "**")});
            }
            case DIRECTING_TO_QUESTIONS: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "4 Shapes Outlines", "**"),
                        new KeyPath("**", "3 Shapes Outlines", "**"),
                        new KeyPath("**", "2 Shapes Outlines", "**"),
                        new KeyPath("**", "1 Shapes Outlines", "**"),
                        new KeyPath("**", "Question mark Outlines", "**"),
                        new KeyPath("**", "Circle Outlines 2", "Group 1", "**"),
                        new KeyPath("**", "Circle Outlines 2", "Group 6", "**"),
                        new KeyPath("**", "Person Outlines 2", "Group 1", "**"),
                        new KeyPath("**", "Person Outlines 2", "Group 2", "**"),
                        new KeyPath("**", "Triangle background Outlines 2", "Group 1", "**")});
            }
            // A three-part path such as Clcok background Outlines 2 / Group 1 / ** selects a
            // single named group within a layer. Its Group 2 sibling is left to the secondary
            // list.
            case VERIFICATION_TAKING_LONG_TIME: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "4 Shapes Outlines", "**"),
                        new KeyPath("**", "3 Shapes Outlines", "**"),
                        new KeyPath("**", "2 Shapes Outlines", "**"),
                        new KeyPath("**", "1 Shapes Outlines", "**"),
                        new KeyPath("**", "Clock hands Outlines", "**"),
                        new KeyPath("**", "Clock face Outlines", "**"),
                        new KeyPath("**", "Clcok background Outlines 2", "Group 1", "**")});
            }
            case APPLICATION_COMPLETE: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "4 Shapes Outlines", "**"),
                        new KeyPath("**", "3 Shapes Outlines", "**"),
                        new KeyPath("**", "2 Shapes Outlines", "**"),
                        new KeyPath("**", "1 Shapes Outlines", "**"),
                        new KeyPath("**", "Check mark Outlines", "**"),
                        new KeyPath("**", "shield Background Outlines", "Group 3", "**")});
            }
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Covers layers and groups that are absent from the primary list for the same state, such as
     * Card Background Outlines Group 5 for CHECKING_DEVICE, whose primary list holds Groups 1 to
     * 4.
     */
    public List<KeyPath> getAnimationSecondaryKeys() {
        switch (this) {
            case CHECKING_DEVICE: {
                // The single-argument listOf returns an immutable one-item list.
                return CollectionsKt.listOf(new KeyPath("**", "Card Background Outlines", "Group 5", "**"));
            }
            case VERIFYING_PERSONAL: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "Person Outlines", "Group 3", "**"),
                        new KeyPath("**", "Person Outlines", "Group 4", "**")});
            }
            case FINALIZING_APPLICATION: {
                // Mg Glass Outlines.Shadow is one key segment that contains a dot, so it is
                // matched as a single layer name and not as two nested levels.
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "Mg Glass Outlines.Shadow", "**"),
                        new KeyPath("**", "Card Background Outlines 2", "Group 1", "**")});
            }
            case DIRECTING_TO_QUESTIONS: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "Person Outlines 2", "Group 3", "**"),
                        new KeyPath("**", "Person Outlines 2", "Group 4", "**"),
                        new KeyPath("**", "Shadow Outlines 2", "**")});
            }
            case VERIFICATION_TAKING_LONG_TIME: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "Time Arrow Outlines", "**"),
                        new KeyPath("**", "Time", "**"),
                        new KeyPath("**", "Clcok background Outlines 2", "Group 2", "**")});
            }
            case APPLICATION_COMPLETE: {
                return CollectionsKt.listOf(new KeyPath[]{new KeyPath("**", "shield Background Outlines", "Group 2", "**"),
                        new KeyPath("**", "Lines Outlines", "**")});
            }
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The same for every state: Circles must match a top-level layer name, and the trailing '**'
     * extends the match to everything inside that layer.
     */
    public List<KeyPath> getAnimationTertiaryKeys() {
        return CollectionsKt.listOf(new KeyPath("Circles", "**"));
    }
}
