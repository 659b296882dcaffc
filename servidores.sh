#!/bin/sh
# Instala (si faltan) y arranca MariaDB y PostgreSQL, y crea en cada uno el usuario y la base
# que usan las pruebas. Se corre como root en Debian; una segunda corrida no cambia nada.
set -e
USUARIO=prueba; CLAVE=prueba123; BASE=prueba
faltan=
for p in mariadb-server postgresql; do dpkg -s $p >/dev/null 2>&1 || faltan="$faltan $p"; done
if [ -n "$faltan" ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y $faltan
fi
service mariadb start
service postgresql start
mariadb -e "CREATE DATABASE IF NOT EXISTS $BASE;
	CREATE USER IF NOT EXISTS '$USUARIO'@'localhost' IDENTIFIED BY '$CLAVE';
	GRANT ALL ON $BASE.* TO '$USUARIO'@'localhost';"
cd /tmp
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname = '$USUARIO'\"" | grep -q 1 ||
	su postgres -c "psql -c \"CREATE USER $USUARIO PASSWORD '$CLAVE'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = '$BASE'\"" | grep -q 1 ||
	su postgres -c "createdb -O $USUARIO $BASE"
