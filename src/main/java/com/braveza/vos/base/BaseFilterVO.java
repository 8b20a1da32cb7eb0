/*
 * A name and id pair that Gson fills for the filter lists, with equality by class and id only.
 */
package com.braveza.vos.base;

import com.google.gson.annotations.SerializedName;

/**
 * A filter option (job type, engineering type, category). Two filters are equal when they are of
 * the same kind and have the same id, so a selection survives reloading the filter list.
 */
public class BaseFilterVO {
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public int id;

    public BaseFilterVO(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // getClass() rather than instanceof keeps a CategoryFilterVO and an
        // EngineeringTypeFilterVO with the same id unequal; the name is ignored, so a renamed
        // option still matches.
        return o != null && o.getClass() == getClass() && ((BaseFilterVO) o).id == id;
    }

    @Override
    public int hashCode() {
        // Uses only id, matching equals, so hash sets and maps find a reloaded filter.
        return id;
    }
}
