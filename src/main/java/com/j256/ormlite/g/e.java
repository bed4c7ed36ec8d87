/*
 * Declares five overloads of a, each taking a SQL or query string. All except the one returning c
 * declare SQLException.
 */
package com.j256.ormlite.g;

import com.j256.ormlite.a.m;
import com.j256.ormlite.f.n;

import java.sql.SQLException;

public interface e
{
    /**
     * Interface fields are implicitly public, static and final, so this single Object is shared by
     * every implementer and caller.
     */
    Object a = new Object();

    int a(String stmt, Object[] args, com.j256.ormlite.c.f[] argFieldTypes, h generatedKeyHolder)throws SQLException;

    int a(String sql, Object[] args, com.j256.ormlite.c.f[] argFieldTypes)throws SQLException;

    /**
     * Unlike the other overloads, this one declares no checked exception, so callers need not
     * catch SQLException.
     */
    c a(String sql, n type, com.j256.ormlite.c.f fieldTypes[], int resultFlags);

    long a(String query)throws SQLException ;

	Object a(String sql, Object args[], com.j256.ormlite.c.f argFieldTypes[], com.j256.ormlite.f.d objectCache,
			m rowMapper)throws SQLException;
    
}
