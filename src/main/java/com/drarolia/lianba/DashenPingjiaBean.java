package com.drarolia.lianba;

import com.drarolia.lianba.bean.SkillInfo;
import java.io.Serializable;

/**
 * A player's skill in one game with its reviews.
 */
public class DashenPingjiaBean implements Serializable {
    SkillInfo skillInfo;

    public SkillInfo getSkillInfo() {
        return skillInfo;
    }
}
