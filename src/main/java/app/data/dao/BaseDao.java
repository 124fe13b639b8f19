/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.data.dao;

public class BaseDao {

}
