/*
 * Compares the constants in StringResourceIds and StyleableResourceIds with the ids in R, so a
 * resource change that shifts ids fails here.
 */
package com.zenlelor.android.brainiac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * ResourceMap finds localized strings through StringResourceIds by reflection, and the panels
 * read their attributes through StyleableResourceIds: both must hold the ids the resource build
 * gives.
 */
public class ResourceIdsTest {

	@Test
	public void fixedStringIdsMatchTheResourceBuild() throws Exception {
		Field[] fields = StringResourceIds.class.getDeclaredFields();
		// The count pins how many string constants exist, so adding or removing one needs this
		// number changed as well.
		assertEquals(129, fields.length);
		// Each field is matched by name to the R.string field and their static values must be
		// equal; a name missing from R throws NoSuchFieldException.
		for (Field field : fields)
			assertEquals(field.getName(), R.string.class.getField(field.getName()).getInt(null), field.getInt(null));
	}

	@Test
	public void fixedStyleableIdsMatchTheResourceBuild() {
		assertArrayEquals(R.styleable.MyNumberPanel, StyleableResourceIds.MyNumberPanel);
		assertEquals(R.styleable.MyNumberPanel_numColumns, StyleableResourceIds.MyNumberPanel_numColumns);
		assertEquals(R.styleable.MyNumberPanel_numRows, StyleableResourceIds.MyNumberPanel_numRows);
		assertEquals(R.styleable.MyNumberPanel_horizontalSpacing, StyleableResourceIds.MyNumberPanel_horizontalSpacing);
		assertEquals(R.styleable.MyNumberPanel_verticalSpacing, StyleableResourceIds.MyNumberPanel_verticalSpacing);
	}
}
