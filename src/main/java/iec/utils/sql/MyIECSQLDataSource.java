package iec.utils.sql;

/**
 * What a MyIECSQLDatabase subclass says of its table: the database and table names, the key
 * column and the TEXT columns beside it.
 */
public interface MyIECSQLDataSource {
	public String getDatabaseName();

	public String getTableName();

	public String getMainProperty();

	public int getSubPropertyCount();

	public String getSubPropertyAt(int index);
}
