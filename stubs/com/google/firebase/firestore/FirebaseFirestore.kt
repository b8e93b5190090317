// Stand-in for the Firestore instance, holding its client.
package com.google.firebase.firestore

import firestorecore.QueryClient

class FirebaseFirestore(@JvmField val client: QueryClient)
