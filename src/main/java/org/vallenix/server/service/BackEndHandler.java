package org.vallenix.server.service;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import org.vallenix.server.service.exception.BackEndHandlerGenericException;
import org.vallenix.server.service.exception.BackEndHandlerSQLCreationException;

/**
 * Back end running the requests on a database table. A <code>where</code> map holds
 * "column name"-"value" pairs, all of which must match.
 */
public interface BackEndHandler {

    /**
     * @param table source table
     * @param columns names of the columns to read, <code>null</code> for all
     * @param where condition, <code>null</code> for none
     * @return the selected rows
     * @throws BackEndHandlerGenericException on a database error
     * @throws BackEndHandlerSQLCreationException when no SQL can be built
     */
    public ResultSet select(String table, ArrayList columns, HashMap where)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException;

    /**
     * @param table target table
     * @param values "column name"-"value" pairs of the new row
     * @throws BackEndHandlerGenericException on a database error
     * @throws BackEndHandlerSQLCreationException when no SQL can be built
     */
    public void insert(String table, HashMap values)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException;

    /**
     * Updates every row of a table.
     * @param table target table
     * @param values "column name"-"new value" pairs
     * @return the number of updated rows
     * @throws BackEndHandlerGenericException on a database error
     * @throws BackEndHandlerSQLCreationException when no SQL can be built
     */
    public int update(String table, HashMap values)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException;

    /**
     * @param table target table
     * @param values "column name"-"new value" pairs
     * @param where condition, <code>null</code> for none
     * @return the number of updated rows
     * @throws BackEndHandlerGenericException on a database error
     * @throws BackEndHandlerSQLCreationException when no SQL can be built
     */
    public int update(String table, HashMap values, HashMap where)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException;

    /**
     * Deletes every row of a table.
     * @param table target table
     * @return the number of deleted rows
     * @throws BackEndHandlerGenericException on a database error
     */
    public int delete(String table) throws BackEndHandlerGenericException;

    /**
     * @param table target table
     * @param where condition, <code>null</code> for none
     * @return the number of deleted rows
     * @throws BackEndHandlerGenericException on a database error
     */
    public int delete(String table, HashMap where) throws BackEndHandlerGenericException;
}
